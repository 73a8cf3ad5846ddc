package ad.log.core;

/** Whether the user agreed to sensitive logging, and the prompt that asks for it. */
public class ConsentManager {
    private static volatile boolean consentGiven;
    private static volatile Runnable prompt;

    public static boolean isConsentGiven() {
        return consentGiven;
    }

    public static void setConsentGiven(boolean given) {
        consentGiven = given;
    }

    public static void setPrompt(Runnable consentPrompt) {
        prompt = consentPrompt;
    }

    public static void showConsent() {
        Runnable p = prompt;
        if (p != null) {
            p.run();
        }
    }
}
