/*
 * Base class for one database migration step from startVersion to endVersion; subclasses implement
 * migrate on a b_2.
 */
package app.db.migration;

import k4.b_2;

/**
 * 数据库迁移基类。
 */
public abstract class Migration {

    public final int startVersion;
    public final int endVersion;

    public Migration(int startVersion, int endVersion) {
        this.startVersion = startVersion;
        this.endVersion = endVersion;
    }

    /** 执行迁移 */
    public abstract void migrate(b_2 db);
}
