package store.panda.client.repository;

import n.d_2;

import store.panda.client.data.model.Achievements;
import store.panda.client.data.remote.PandaApi;
import store.panda.client.data.remote.misc.ApiResponse;

public class HomeRequests {

    private final PandaApi api;

    public HomeRequests(PandaApi api) {
        this.api = api;
    }

    /**
     * Returns only the data part of the achievements response.
     */
    public d_2<Achievements> getHomeData(){
        return api.getAchievements().e(ApiResponse::getData);
    }

    /**
     * Hands back the unlock call for the url as it is, untyped and not unwrapped.
     */
    public d_2 getPage(String url) {
        return api.unlockAchievement(url);
    }
}
