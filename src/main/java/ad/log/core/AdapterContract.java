package ad.log.core;

/** A download adapter of the SSP SDK: whether it takes a request, and what it does with it. */
public interface AdapterContract {

    /** Whether the adapter takes the request. */
    class Result {
        public boolean valid;

        public Result(boolean valid) {
            this.valid = valid;
        }
    }

    boolean processEvent(AdRequest adRequest);

    Result match(AdRequest adRequest);

    boolean handleMatch(Result result);
}
