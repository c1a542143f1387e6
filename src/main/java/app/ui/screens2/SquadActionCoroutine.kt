/*
 * Coroutine body that calls repository.joinSquad with query and then calls model.refresh() unless
 * the outcome is an r7.h_2. State 0 makes the call, state 1 handles the resumed result, and any
 * other state throws IllegalStateException. Both completed paths return r7.n_2.a.
 */
package app.ui.screens2

import com.galmelio.fitness.ui.screens.SquadsViewModel

class SquadActionCoroutine(
    val viewModel: SquadsViewModel,
    val query: String,
    completion: v7.e_2?
) : x7.i_2(2, completion), d8.e_2 {

    var state = 0

    override fun create(value: Any?, completion: v7.e_2): v7.e_2 {
        // A fresh instance per start carries viewModel and query with state at 0; value is
        // ignored.
        return SquadActionCoroutine(viewModel, query, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The m8.a0_2 argument is only cast, and r7.n_2.a is fed in as the first result.
        return (create(p1 as m8.a0_2, p2 as v7.e_2) as SquadActionCoroutine).invokeSuspend(r7.n_2.a)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = w7.a_2.COROUTINE_SUSPENDED
        val label = state
        val model = viewModel
        val outcome: Any?
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            i3.b0.n(result)
            // On resume, the outcome is the l field of the r7.i_2 result, while a direct return
            // from joinSquad is used as it is. Both paths then meet the same r7.h_2 test.
            outcome = (result as r7.i_2).l
        } else {
            i3.b0.n(result)
            val repository = model.repository
            // state is set before the call so that a resume lands in the state-1 branch rather
            // than calling joinSquad again.
            state = 1
            outcome = repository.joinSquad(query, this)
            if (outcome == suspended) {
                return suspended
            }
        }
        // Reload only when the call did not fail.
        if (outcome !is r7.h_2) {
            model.refresh()
        }
        return r7.n_2.a
    }
}
