/*
 * Wraps a single save of one UserEntity as a Kotlin Function1 that takes a coroutine Continuation,
 * so the save can be passed wherever such a function is expected. The variant field chooses
 * between the UserDao save path and the BaseDao save path.
 */
package tech.torravel.walkfit.data.user.db;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import tech.torravel.fitapps_database_helper.dao.BaseDao;

public final class UserDaoCallFunction implements Function1 {
    // 0 calls the UserDao operation, any other value the BaseDao one
    public final int variant;
    /**
     * dao and entity are fixed at construction, so repeated invoke calls repeat the same save of
     * the same entity.
     */
    public final UserDao_Impl dao;
    public final UserEntity entity;

    public UserDaoCallFunction(UserDao_Impl userDaoImpl, UserEntity userEntity, int variant) {
        this.variant = variant;
        this.dao = userDaoImpl;
        this.entity = userEntity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The single argument is cast to Continuation; passing any other type fails with a
        // ClassCastException.
        Continuation continuation = (Continuation) obj;
        switch (this.variant) {
            case 0:
                return UserDao.saveUser(this.dao, this.entity, continuation);
            default:
                return BaseDao.save(this.dao, this.entity, continuation);
        }
    }
}
