package com.mitarel.weallibrary.app;

/**
 * The two answers of a welfare dialog.
 */
public interface IDialogActionListener {
    void confirm();

    void dismiss();
}
