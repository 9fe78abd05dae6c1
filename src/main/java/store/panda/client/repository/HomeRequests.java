/*
 * Wraps two PandaApi calls: one fetches achievements and emits the unwrapped data, and one passes
 * a URL to unlockAchievement.
 */
package store.panda.client.repository;

import rx.Observable;

import store.panda.client.data.model.Achievements;
import store.panda.client.data.remote.PandaApi;
import store.panda.client.data.model.ApiResponse;

public class HomeRequests {

    private final PandaApi api;

    public HomeRequests(PandaApi api) {
        this.api = api;
    }

    public Observable<Achievements> getHomeData(){
        return api.getAchievements().map(ApiResponse::getData);
    }

    /**
     * Raw Observable returned as the API gives it, with no unwrapping.
     */
    public Observable getPage(String url) {
        return api.unlockAchievement(url);
    }
}
