package app.ui.screens2

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.data.dao.EntityDao
import app.data.dao.RoomDaoTask
import app.ui.cards.FlowCollectorLambda
import com.galmelio.fitness.ui.screens.NewWorkoutViewModel

/**
 * Suspends for as long as the caller's scope lives, because the flow never completes on its own.
 */
suspend fun loadTemplatesCoroutine(viewModel: NewWorkoutViewModel) {
    val dao: EntityDao = viewModel.repository.entityDao
    // Newest templates come first; the query takes no bind arguments.
    val query = RoomSQLiteQuery.acquire("SELECT * FROM workout_templates ORDER BY timestamp DESC", 0)
    val tables = arrayOf("workout_templates")
    val task = RoomDaoTask(dao, 11, query)
    // Naming workout_templates makes Room re-run the query and emit again whenever that table
    // changes.
    CoroutinesRoom.createFlow(dao.database, false, tables, task)
        .collect(FlowCollectorLambda(3, viewModel))
}
