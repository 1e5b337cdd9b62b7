package player;

import model.Payload;

/**
 * Part of the AppLovin SDK stand-in (the SDK is not served): a state listener of its embedded
 * player, as the SDK's posted events call it.
 */
public interface StateListener {
    void onChanged();

    void onLoaded(Payload payload);

    void onCleared();

    void onUpdated();
}
