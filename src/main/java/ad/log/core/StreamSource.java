/*
 * Opens an InputStream for a given StreamRequest.
 */
package ad.log.core;

import java.io.InputStream;

public interface StreamSource {
  public InputStream open(StreamRequest request);
}
