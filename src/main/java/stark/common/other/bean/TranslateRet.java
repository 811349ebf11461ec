/*
 * Immutable holder for one translated text, as read from the service's answer.
 */
package stark.common.other.bean;

public class TranslateRet {
    private final String result;

    public TranslateRet(String result) {
        this.result = result;
    }

    public String getResult() {
        return result;
    }
}
