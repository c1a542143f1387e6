/*
 * Holds five DAO references, for users, squads, challenges, social posts and buddy pacts, in final
 * fields set once at construction.
 */
package app.auth.repository;

import app.data.dao.BuddyPactDao;
import app.data.dao.ChallengeDao;
import app.data.dao.SocialPostDao;
import app.data.dao.SquadDao;
import app.data.dao.UserDao;

public final class DaoBundle {
    public final SquadDao squadDao;
    public final ChallengeDao challengeDao;
    public final SocialPostDao socialPostDao;
    public final BuddyPactDao buddyPactDao;
    public final UserDao userDao;

    /**
     * The arguments start with userDao, unlike the field order; each is stored without checks, so
     * a null argument gives a null field.
     */
    public DaoBundle(UserDao userDao, SquadDao squadDao, ChallengeDao challengeDao, SocialPostDao socialPostDao, BuddyPactDao buddyPactDao) {
        this.userDao = userDao;
        this.squadDao = squadDao;
        this.challengeDao = challengeDao;
        this.socialPostDao = socialPostDao;
        this.buddyPactDao = buddyPactDao;
    }
}
