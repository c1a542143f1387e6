package app.ui.screens2

import android.speech.SpeechRecognizer
import com.galmelio.fitness.ui.screens.NutritionViewModel

/**
 * Builds the nutrition list in a fixed order: two header rows, a state section, the input section,
 * optional last meal text and result, recent meals, and a closing item.
 */
class NutritionListContent(
    val state: g0.l3_2,
    val viewModel: NutritionViewModel,
    val query: g0.j1_2,
    val recognizer: SpeechRecognizer,
    val errorMessage: g0.j1_2,
    val permissionLauncher: b.m_2,
    val queryState: g0.j1_2,
    val showDialog: g0.j1_2,
) : kotlin.jvm.internal.Lambda<Any?>(1), d8.c_2 {

    override fun invoke(scope: Any?): Any? {
        val lazy = scope as r.w_2
        val composableLambda0: n0.c_2 = i3.d0_2.i(
            1307598465,
            NutritionScreenContent(5, state),
            true,
        )
        r.w_2.a(lazy, composableLambda0)
        val composableLambda: n0.c_2 = i3.d0_2.i(
            28230762,
            NutritionScreenContent(7, state),
            true,
        )
        r.w_2.a(lazy, composableLambda)
        val composableLambda2: n0.c_2 = i3.d0_2.i(
            -1575773111,
            app.compose.internal.StateContent(
                state,
                14,
                viewModel,
            ),
            true,
        )
        r.w_2.a(lazy, composableLambda2)
        val composableLambda3: n0.c_2 = i3.d0_2.i(
            1115190312,
            NutritionScreenContentThree(
                query,
                recognizer,
                errorMessage,
                permissionLauncher,
                queryState,
                showDialog,
                state,
                viewModel,
                1,
            ),
            true,
        )
        r.w_2.a(lazy, composableLambda3)
        // Each section re-reads state.value. The text row is added only when lastMealText is
        // non-null.
        val lastMealText = (state.value as NutritionState).lastMealText
        if (lastMealText != null) {
            val composableLambda4: n0.c_2 = i3.d0_2.i(
                811450273,
                app.ui.ComposeSlotLambda(
                    lastMealText,
                    3,
                ),
                true,
            )
            r.w_2.a(lazy, composableLambda4)
        }
        val lastMeal = (state.value as NutritionState).lastMeal
        // The result row depends only on lastMeal and is independent of the text row above.
        if (lastMeal != null) {
            val composableLambda5: n0.c_2 = i3.d0_2.i(
                -294121733,
                MealResultContent(
                    lastMeal,
                    1,
                ),
                true,
            )
            r.w_2.a(lazy, composableLambda5)
        }
        val isEmpty = (state.value as NutritionState).recentMeals.isEmpty()
        // The heading and the meal rows are skipped together, so an empty list never shows a bare
        // heading.
        if (!isEmpty) {
            r.w_2.a(lazy, NutritionComposables.nutritionLambdaK)
            val recentMeals = (state.value as NutritionState).recentMeals
            val itemSpan = UiLambdas.itemSpan15
            val size = recentMeals.size
            (lazy as r.h_2).M(
                size,
                IndexedSelector(15, recentMeals, itemSpan),
                i3.d0_2.i(
                    -632812321,
                    ListItemsContent(6, recentMeals),
                    true,
                ),
            )
        }
        // The closing item is added in every state, even when there are no meals.
        r.w_2.a(lazy, NutritionComposables.nutritionLambdaL)
        return Unit
    }
}
