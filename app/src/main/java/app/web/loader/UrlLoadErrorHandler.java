package app.web.loader;

import app.common.util.Logger;
import app.crypto.mac.FailureListener;
import app.crypto.mac.LoadFailure;

/**
 * Reports url load operation failure.
 */
public final class UrlLoadErrorHandler implements FailureListener {

  /**
   * If a loader fails to load the given URL, the error for that URL will be logged and this
   * callback will be called with null result.
   */
  public UrlLoadErrorHandler(String url, LoadCallback callback) {
    this.url = url;
    this.callback = callback;
  }

  @Override
  public final void onFailure(LoadFailure failure) {
    // Logged first, so a callback that throws cannot suppress the record.
    Logger.log(
        "Failed to load URL: " + url + "\n" + failure.toString());
    // Callbacks get null, not the failure, so they must treat a null result as a failed load.
    callback.onResult(null);
  }

  public final String url;
  public final LoadCallback callback;

}
