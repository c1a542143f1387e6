/*
 * Single-method interface whose onPostMigrate takes a b_2; implementers define what happens.
 */
package app.db.migration;

import k4.b_2;

public interface MigrationListener {
    void onPostMigrate(b_2 database);
}
