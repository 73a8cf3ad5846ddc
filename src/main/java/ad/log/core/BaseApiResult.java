package ad.log.core;

/** A backend answer: code, message and data. */
public abstract class BaseApiResult<T> {
    public abstract int getResponseCode();

    public abstract T getResponseData();

    public abstract String getResponseMsg();

    public abstract boolean isSucces();
}
