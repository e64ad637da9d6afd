package com.lanrolix.stop.domain.usecases;

import com.velbevel.cclib.framework.persistence.IPersistenceMethod;
import com.lanrolix.stop.core.LivesManager;
import com.lanrolix.stop.core.Session;

import javax.inject.Inject;

/**
 * Picks at most one home screen dialog per refresh, trying them in this order: lives modal,
 * interstitial, rate this app, Cody promo, ambassadors, community, user survey. Nothing is shown
 * on the first run.
 */
public class HomeDialogsManager {

    /**
     * Each show method returns whether it showed something.
     */
    public interface Delegate {
        boolean isFirstRun();

        boolean showLivesModal();

        boolean showInterstitial();

        boolean showRateThisApp();

        boolean showCodyModal();

        boolean showAmbassadorsModal();

        boolean showCommunityModal();

        boolean showUserSurvey();
    }

    private final TikTokModalUseCase ambassadorsClubUseCase;
    private final CommunityModalUseCase communityModalUseCase;
    private final UserSurveyUseCase userSurveyUseCase;
    private final IPersistenceMethod mPersistence;

    @Inject
    public HomeDialogsManager(TikTokModalUseCase ambassadorsClubUseCase, CommunityModalUseCase communityModalUseCase,
                              UserSurveyUseCase userSurveyUseCase, IPersistenceMethod mPersistence) {
        this.ambassadorsClubUseCase = ambassadorsClubUseCase;
        this.communityModalUseCase = communityModalUseCase;
        this.userSurveyUseCase = userSurveyUseCase;
        this.mPersistence = mPersistence;
    }

    public HomeDialog run(Delegate delegate) {
        if (delegate.isFirstRun()) {
            return HomeDialog.NONE;
        }
        // A game started since the last lives modal, and no life is left.
        LivesManager livesManager = LivesManager.getInstance();
        if (mPersistence.loadBoolean("rewarded_lives_modal_should_show")
                && livesManager != null && livesManager.getLives() != null
                && livesManager.getLives().available == 0
                && delegate.showLivesModal()) {
            return HomeDialog.LIVES_MODAL;
        }
        // A match was finished and the results screen did not try its own interstitial.
        Session session = Session.getInstance();
        if (session.didCompleteGamePlay() && session.shouldShowAds() && session.shouldShowInterstitial()
                && delegate.showInterstitial()) {
            session.setShouldShowInterstitial(false);
            session.setInterstitialJustShown(true);
            return HomeDialog.INTERSTITIAL;
        }
        if (delegate.showRateThisApp()) {
            return HomeDialog.RATE_THIS_APP;
        }
        if (delegate.showCodyModal()) {
            return HomeDialog.CODY;
        }
        if (ambassadorsClubUseCase.shouldShowModal() && delegate.showAmbassadorsModal()) {
            return HomeDialog.AMBASSADORS;
        }
        if (communityModalUseCase.shouldShowModal() && delegate.showCommunityModal()) {
            return HomeDialog.COMMUNITY;
        }
        if (userSurveyUseCase.shouldShowModal() && delegate.showUserSurvey()) {
            return HomeDialog.USER_SURVEY;
        }
        return HomeDialog.NONE;
    }
}
