package app.crypto.mac;

/** Told when a load fails. */
public interface FailureListener {
    void onFailure(LoadFailure failure);
}
