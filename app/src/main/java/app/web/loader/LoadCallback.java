package app.web.loader;

/** Receives what a load gave, or null when it failed. */
public interface LoadCallback {
    void onResult(String result);
}
