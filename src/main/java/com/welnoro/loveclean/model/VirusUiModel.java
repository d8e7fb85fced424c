package com.welnoro.loveclean.model;

/**
 * One risk row of the virus result: 0 privacy, 1 network, 2 overlay.
 */
public class VirusUiModel {

    private int virusType;

    public int getVirusType() {
        return virusType;
    }

    public VirusUiModel setVirusType(int virusType) {
        this.virusType = virusType;
        return this;
    }
}
