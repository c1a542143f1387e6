/*
 * Streams workout templates, newest first, into the new-workout view model's UI state, and updates
 * it whenever the templates table changes.
 */
package app.ui.screens2

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.data.dao.RoomDaoTask
import app.data.dao.WorkoutTemplateDao
import com.galmelio.fitness.data.local.entity.WorkoutTemplateEntity
import com.galmelio.fitness.ui.screens.NewWorkoutViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class LoadTemplatesCoroutine(private val viewModel: NewWorkoutViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val dao: WorkoutTemplateDao = viewModel.repository.templateQueries
        // The query has zero bind arguments, and the descending timestamp order puts the newest
        // templates first.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM workout_templates ORDER BY timestamp DESC", 0)
        val tables = arrayOf("workout_templates")
        val task = RoomDaoTask(dao, 11, query)
        // Collect suspends until the calling scope is cancelled, replacing the templates list each
        // time the table is invalidated.
        CoroutinesRoom.createFlow(dao.database, false, tables, task)
            .collect { templates -> viewModel.uiState.update { it.copy(templates = templates as List<WorkoutTemplateEntity>) } }
    }
}
