/*
 * Coroutine body that starts model.sessionStore.updates.collect with a ProfileStateUpdater built
 * from the view model with mode 3. State 0 starts the collection, state 1 resumes after collect
 * has suspended, and any other state throws IllegalStateException. It finishes by returning
 * r7.n_2.a.
 */
package app.ui.screens2

import com.galmelio.fitness.ui.screens.ProfileViewModel

class ProfileFlowCollector(
    val viewModel: ProfileViewModel,
    completion: v7.e_2?
) : x7.i_2(2, completion), d8.e_2 {

    var state = 0

    override fun create(value: Any?, completion: v7.e_2): v7.e_2 {
        // A fresh instance is made per start so state begins at 0; value is not used.
        return ProfileFlowCollector(viewModel, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The m8.a0_2 argument is only cast, and r7.n_2.a is fed in as the first result.
        return (create(p1 as m8.a0_2, p2 as v7.e_2) as ProfileFlowCollector).invokeSuspend(r7.n_2.a)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = w7.a_2.COROUTINE_SUSPENDED
        val label = state
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            i3.b0.n(result)
        } else {
            i3.b0.n(result)
            val model = viewModel
            val updates = model.sessionStore.updates
            val collector = ProfileStateUpdater(model, 3)
            // state is set before collect so that a later resume enters the state-1 branch instead
            // of starting a second collection.
            state = 1
            if (updates.collect(collector, this) == suspended) {
                return suspended
            }
        }
        return r7.n_2.a
    }
}
