package com.elrotia.components.ad.core.model;

import java.util.List;

/**
 * The game part of the report response: the red-packet-rain settings.
 */
public class GameConfig {

    private RedPacketRain redPacketRain;

    public RedPacketRain getRedPacketRain() {
        return redPacketRain;
    }

    public static class RedPacketRain {
        private String name;
        private Integer duration;
        private Integer intervals;
        private Integer speed;
        private Integer redpacketScore;
        private Integer bombScore;
        private Integer maxNumber;
        private Double rate;
        private List<String> rulesList;

        public String getName() {
            return name;
        }

        public Integer getDuration() {
            return duration;
        }

        public Integer getIntervals() {
            return intervals;
        }

        public Integer getSpeed() {
            return speed;
        }

        public Integer getRedpacketScore() {
            return redpacketScore;
        }

        public Integer getBombScore() {
            return bombScore;
        }

        public Integer getMaxNumber() {
            return maxNumber;
        }

        public Double getRate() {
            return rate;
        }

        public List<String> getRulesList() {
            return rulesList;
        }
    }
}
