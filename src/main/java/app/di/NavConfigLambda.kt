/*
 * Encodes navigation-builder callbacks as one class selected by an integer kind. Each kind has a
 * named companion instance, so call sites can pass method references such as
 * popUpToHome::configureNavigation. configureArguments sets argument types, configureNavigation
 * picks the destination to pop up to, and configurePopUp sets saveState or inclusive.
 * configureNavigation passes the inclusive instances' configurePopUp as its nested block. invoke
 * dispatches an untyped argument to the method for its kind after casting it to that method's
 * builder type, and for kind 10 it returns a WorkoutType's name.
 */
package app.di

/**
 * The companion instances use kinds 0 to 17, and any other value falls to the else branch of each
 * when.
 */
class NavConfigLambda(
    private val kind: Int
) {
    companion object {
        val popUpToRoot: NavConfigLambda = NavConfigLambda(0)
        val authInclusive: NavConfigLambda = NavConfigLambda(1)
        val popUpToAuth: NavConfigLambda = NavConfigLambda(2)
        val argumentDefaultEmpty: NavConfigLambda = NavConfigLambda(3)
        val popUpToHome: NavConfigLambda = NavConfigLambda(4)
        val popUpToHomeRetry: NavConfigLambda = NavConfigLambda(5)
        val longArgument: NavConfigLambda = NavConfigLambda(6)
        val homeInclusive: NavConfigLambda = NavConfigLambda(7)
        val popUpToHomeInclusive: NavConfigLambda = NavConfigLambda(8)
        val longArgumentSecond: NavConfigLambda = NavConfigLambda(9)
        val workoutTypeName: NavConfigLambda = NavConfigLambda(10)
        val profileSetupInclusive: NavConfigLambda = NavConfigLambda(11)
        val popUpToProfileSetupInclusive: NavConfigLambda = NavConfigLambda(12)
        val startInclusive: NavConfigLambda = NavConfigLambda(13)
        val popUpToStartInclusive: NavConfigLambda = NavConfigLambda(14)
        val onboardingInclusive: NavConfigLambda = NavConfigLambda(15)
        val popUpToOnboardingInclusive: NavConfigLambda = NavConfigLambda(16)
        val stringArgument: NavConfigLambda = NavConfigLambda(17)
    }

    /**
     * Kind 3 makes a String argument that defaults to empty, and kinds 6 and 9 make a Long
     * argument. Every other kind, 17 included, makes a String argument with no default set.
     */
    fun configureArguments(builder: androidx.navigation.NavArgumentBuilder) {
        when (kind) {
            3 -> {
                builder.defaultValue = ""
                builder.type = androidx.navigation.NavType.StringType
            }
            6 -> {
                builder.type = androidx.navigation.NavType.LongType
            }
            9 -> {
                builder.type = androidx.navigation.NavType.LongType
            }
            else -> {
                builder.type = androidx.navigation.NavType.StringType
            }
        }
    }

    /**
     * Kinds 4 and 5 pop to home without a nested block, so home stays on the stack, and kind 14
     * pops to destination id 0 inclusively. Any kind not listed, 16 included, pops to onboarding
     * inclusively. For example, popUpToHomeInclusive (8) pops to home and removes home too through
     * homeInclusive.configurePopUp.
     */
    fun configureNavigation(builder: androidx.navigation.NavOptionsBuilder) {
        when (kind) {
            2 -> builder.popUpTo("auth", authInclusive::configurePopUp)
            4 -> builder.popUpTo("home")
            5 -> builder.popUpTo("home")
            8 -> builder.popUpTo("home", homeInclusive::configurePopUp)
            12 -> builder.popUpTo("profile_setup", profileSetupInclusive::configurePopUp)
            14 -> builder.popUpTo(0, startInclusive::configurePopUp)
            else -> builder.popUpTo("onboarding", onboardingInclusive::configurePopUp)
        }
    }

    /**
     * Only kind 0 sets saveState on the popped entries, and every other kind sets inclusive to
     * true so the target destination is removed as well.
     */
    fun configurePopUp(builder: androidx.navigation.PopUpToBuilder) {
        when (kind) {
            0 -> {
                builder.saveState = true
            }
            1 -> {
                builder.inclusive = true
            }
            7 -> {
                builder.inclusive = true
            }
            11 -> {
                builder.inclusive = true
            }
            13 -> {
                builder.inclusive = true
            }
            else -> {
                builder.inclusive = true
            }
        }
    }

    /**
     * Every builder kind returns Unit and kind 10 returns the WorkoutType name, while an argument
     * of the wrong type for the kind fails with ClassCastException.
     */
    operator fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> configurePopUp(arg as androidx.navigation.PopUpToBuilder)
            1 -> configurePopUp(arg as androidx.navigation.PopUpToBuilder)
            2 -> configureNavigation(arg as androidx.navigation.NavOptionsBuilder)
            3 -> configureArguments(arg as androidx.navigation.NavArgumentBuilder)
            4 -> configureNavigation(arg as androidx.navigation.NavOptionsBuilder)
            5 -> configureNavigation(arg as androidx.navigation.NavOptionsBuilder)
            6 -> configureArguments(arg as androidx.navigation.NavArgumentBuilder)
            7 -> configurePopUp(arg as androidx.navigation.PopUpToBuilder)
            8 -> configureNavigation(arg as androidx.navigation.NavOptionsBuilder)
            9 -> configureArguments(arg as androidx.navigation.NavArgumentBuilder)
            10 -> (arg as app.workout2.WorkoutType).name
            11 -> configurePopUp(arg as androidx.navigation.PopUpToBuilder)
            12 -> configureNavigation(arg as androidx.navigation.NavOptionsBuilder)
            13 -> configurePopUp(arg as androidx.navigation.PopUpToBuilder)
            14 -> configureNavigation(arg as androidx.navigation.NavOptionsBuilder)
            15 -> configurePopUp(arg as androidx.navigation.PopUpToBuilder)
            16 -> configureNavigation(arg as androidx.navigation.NavOptionsBuilder)
            else -> configureArguments(arg as androidx.navigation.NavArgumentBuilder)
        }
    }
}
