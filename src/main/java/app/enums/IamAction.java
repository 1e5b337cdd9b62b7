/*
 * Declares getters for an action's id, URL, UrlTarget and a closing flag.
 */
package app.enums;

public interface IamAction {
    String getActionId();

    String getUrl();

    UrlTarget getUrlTarget();

    boolean getClosingMessage();
}
