package ad.log.core;

/** What a StreamSource is asked to open. */
public interface StreamRequest {
}
