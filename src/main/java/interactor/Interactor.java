package interactor;

/**
 * A per-service media interactor, looked up by service key ("instagram", "tiktok", ...) in
 * AppUtils.findInteractor.
 */
public interface Interactor {
}
