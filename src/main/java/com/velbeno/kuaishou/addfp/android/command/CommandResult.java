package com.velbeno.kuaishou.addfp.android.command;

import app.util.text.builder.TextBuilder;

/**
 * Running the result returned by the command
 */
public class CommandResult {

    public CommandResult(int result, String successMsg, String errorMsg) {
        this.exitCode = result;
        this.successMsg = successMsg;
        this.errorMsg = errorMsg;
    }

    /**
     * Result code of the executed command
     */
    public int exitCode;
    /**
     * Output of the command when it succeeds
     */
    public String successMsg;
    /**
     * Output of the command when it fails
     */
    public String errorMsg;

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append("CommandResult{");
        builder.append("result=").append(exitCode);
        builder.append(", successMsg='");
        TextBuilder.appendQuoted(builder, successMsg, '\'', ", errorMsg='");
        return TextBuilder.finishQuoted(builder, errorMsg, '\'', '}');
    }
}
