package com.lanrolix.stop.data;

import com.velbevel.cclib.framework.EventBus;
import com.lanrolix.stop.core.serverapi.PlayerLanrolixCoinsAvailable;
import com.squareup.otto.Subscribe;

/**
 * Asks the server how many promotional coins the player can collect. The answer comes once, to
 * the last callback given; the repository is on the bus only while a request runs.
 */
public class LanrolixCoinsAvailableRepository {

    public interface Callback {
        void onCoinsAvailable(int coins);

        void onError();
    }

    private final PlayerLanrolixCoinsAvailable lanrolixCoinsAvailable;
    private final EventBus eventBus;
    private Callback callback;

    public LanrolixCoinsAvailableRepository(PlayerLanrolixCoinsAvailable lanrolixCoinsAvailable, EventBus eventBus) {
        this.lanrolixCoinsAvailable = lanrolixCoinsAvailable;
        this.eventBus = eventBus;
    }

    public void loadCoinsAvailable(Callback callback) {
        // The event produced on register tells of an earlier request; callback is still null then.
        if (this.callback == null) {
            eventBus.register(this);
        }
        this.callback = callback;
        lanrolixCoinsAvailable.load();
    }

    @Subscribe
    public void onCoinsAvailableEvent(PlayerLanrolixCoinsAvailable.Event event) {
        if (callback == null) {
            return;
        }
        switch (event.getStatus()) {
            case LOADED: {
                PlayerLanrolixCoinsAvailable.ResponseJson response = lanrolixCoinsAvailable.getResponse();
                int coins = response.records != null && response.records.length > 0 ? response.records[0].coins : 0;
                finish().onCoinsAvailable(coins);
                break;
            }
            case ERROR:
                finish().onError();
                break;
            default:
                break;
        }
    }

    private Callback finish() {
        Callback done = callback;
        callback = null;
        eventBus.unregister(this);
        return done;
    }
}
