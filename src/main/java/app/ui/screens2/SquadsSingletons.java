/*
 * Supplies the squads screen's prebuilt composable pieces as public static fields that callers
 * read directly. Each ComposableLambdas.composableLambda call gets an int key, one body and false.
 * No two fields here share a key, and no field is written after class initialisation. A new entry
 * follows the same three-argument shape with a key of its own.
 */
package app.ui.screens2;

import composable.ComposableLambda;
import utils.ComposableLambdas;

/**
 * Twenty lambdas, each created once when the class first loads. The fields are static final, so
 * every reference returns the same object; building them per call would hand callers a new
 * instance each time. Each call passes its own int as the first argument and false as the third.
 * The bodies mix FitnessScreenContent constants and HomeComposables members.
 */
public abstract class SquadsSingletons {
    /**
     * lambda1 to lambda3 wrap the FitnessScreenContent bodies for the title, the back button and
     * the create-squad button.
     */
    public static final ComposableLambda lambda1 = ComposableLambdas.composableLambda(-510253201, FitnessScreenContent.SQUADS_TITLE, false);
    public static final ComposableLambda lambda2 = ComposableLambdas.composableLambda(-1093319346, FitnessScreenContent.BACK_BUTTON, false);
    public static final ComposableLambda lambda3 = ComposableLambdas.composableLambda(-2080103750, FitnessScreenContent.CREATE_SQUAD_BUTTON, false);
    /**
     * lambda4 to lambda10 wrap HomeComposables members, from the join-group and squad items
     * through the header, loading and empty items to the create and cancel buttons.
     */
    public static final ComposableLambda lambda4 = ComposableLambdas.composableLambda(-1721188326, HomeComposables.joinGroupItem, false);
    public static final ComposableLambda lambda5 = ComposableLambdas.composableLambda(-419299502, HomeComposables.squadsItem, false);
    public static final ComposableLambda lambda6 = ComposableLambdas.composableLambda(-1650592045, HomeComposables.squadsHeader, false);
    public static final ComposableLambda lambda7 = ComposableLambdas.composableLambda(-274137099, HomeComposables.loadingItem, false);
    public static final ComposableLambda lambda8 = ComposableLambdas.composableLambda(-141181716, HomeComposables.noSquadsItem, false);
    public static final ComposableLambda lambda9 = ComposableLambdas.composableLambda(1108625004, HomeComposables.createButton, false);
    public static final ComposableLambda lambda10 = ComposableLambdas.composableLambda(408100347, HomeComposables.cancelButton, false);
    /**
     * lambda11 to lambda14 go back to FitnessScreenContent bodies: the sword emoji, the
     * create-squad title and the squad-name and battle-cry labels.
     */
    public static final ComposableLambda lambda11 = ComposableLambdas.composableLambda(1365133951, FitnessScreenContent.SWORD_EMOJI, false);
    public static final ComposableLambda lambda12 = ComposableLambdas.composableLambda(891107968, FitnessScreenContent.CREATE_SQUAD_TITLE, false);
    public static final ComposableLambda lambda13 = ComposableLambdas.composableLambda(108925201, FitnessScreenContent.SQUAD_NAME_LABEL, false);
    public static final ComposableLambda lambda14 = ComposableLambdas.composableLambda(1671306248, FitnessScreenContent.BATTLE_CRY_LABEL, false);
    /**
     * lambda15 to lambda20 mix HomeComposables buttons (lfg, join, AI coach, join squad) with
     * FitnessScreenContent's robot emoji and AI coach title.
     */
    public static final ComposableLambda lambda15 = ComposableLambdas.composableLambda(3070069, HomeComposables.lfgButton, false);
    public static final ComposableLambda lambda16 = ComposableLambdas.composableLambda(802563714, FitnessScreenContent.ROBOT_EMOJI, false);
    public static final ComposableLambda lambda17 = ComposableLambdas.composableLambda(118333409, FitnessScreenContent.AI_COACH_TITLE, false);
    public static final ComposableLambda lambda18 = ComposableLambdas.composableLambda(-1319463782, HomeComposables.joinButton, false);
    public static final ComposableLambda lambda19 = ComposableLambdas.composableLambda(138670396, HomeComposables.aiCoachButton, false);
    public static final ComposableLambda lambda20 = ComposableLambdas.composableLambda(-494341753, HomeComposables.joinSquadButton, false);
}
