package com.didi.sdk.business.api;

import android.app.Activity;
import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a dialog with a text and a row of buttons; a button click tells the listener its type.
 */
public interface DialogServiceProvider {

    void showDialog(Activity activity, DialogInfo info, DialogListener listener);

    interface DialogListener {
        void onClick(DialogInterface dialog, int type);
    }

    final class DialogInfo {
        final String content;
        final List<DialogButtonInfo> buttons;

        DialogInfo(String content, List<DialogButtonInfo> buttons) {
            this.content = content;
            this.buttons = buttons;
        }

        public static final class Builder {
            private String content;
            private final List<DialogButtonInfo> buttons = new ArrayList<>();

            public Builder setContent(String content) {
                this.content = content;
                return this;
            }

            public Builder addButton(DialogButtonInfo button) {
                this.buttons.add(button);
                return this;
            }

            public DialogInfo build() {
                return new DialogInfo(content, buttons);
            }
        }

        public static final class DialogButtonInfo {
            final int type;
            final String text;
            final boolean highlight;

            DialogButtonInfo(int type, String text, boolean highlight) {
                this.type = type;
                this.text = text;
                this.highlight = highlight;
            }

            public static final class Builder {
                private int type;
                private String text;
                private boolean highlight;

                public Builder setType(int type) {
                    this.type = type;
                    return this;
                }

                public Builder setText(String text) {
                    this.text = text;
                    return this;
                }

                public Builder setHighlight(boolean highlight) {
                    this.highlight = highlight;
                    return this;
                }

                public DialogButtonInfo build() {
                    return new DialogButtonInfo(type, text, highlight);
                }
            }
        }
    }
}
