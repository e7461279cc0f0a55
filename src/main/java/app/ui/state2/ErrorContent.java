/*
 * Error content given as five resource ids; because they are boxed Integers, any of them may be
 * null.
 */
package app.ui.state2;

public interface ErrorContent extends ContentState {
    public Integer getRetryText();

    public Integer getIconRes();

    public Integer getCloseText();

    public Integer getTitleRes();

    public Integer getBodyRes();
}
