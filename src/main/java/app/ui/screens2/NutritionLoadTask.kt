package app.ui.screens2

import androidx.datastore.preferences.core.edit
import app.remote.DataStoreHolder
import app.remote.SaveCodeAction
import com.galmelio.fitness.ui.screens.NutritionViewModel
import kotlinx.coroutines.CoroutineScope

class NutritionLoadTask(val model: NutritionViewModel, val id: Int) {
  suspend fun invokeSuspend(scope: CoroutineScope) {
    val sessionStore = this.model.sessionStore
    // Writes id into the session DataStore through SaveCodeAction; edit suspends until the write
    // completes.
    DataStoreHolder.getDataStore2(sessionStore.context).edit(SaveCodeAction(sessionStore, id))
  }
}
