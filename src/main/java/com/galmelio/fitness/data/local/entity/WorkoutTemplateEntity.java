/*
 * Immutable record of a saved workout template: id, name, type, the exercises as one JSON text,
 * and a timestamp. equals, hashCode and toString all cover these five fields.
 */
package com.galmelio.fitness.data.local.entity;

import utils.HashCombineKt;

import kotlin.jvm.internal.Intrinsics;

public final class WorkoutTemplateEntity {
    public final long id;
    public final String name;
    public final String type;
    // JSON storage for exercises
    public final String exercisesJson;
    public final long timestamp;

    /**
     * Arguments come in a different order from the fields: name and type first, then id,
     * exercisesJson and timestamp. Callers passing positional values must follow this order, not
     * the declaration order.
     */
    public WorkoutTemplateEntity(String name, String type, long id, String exercisesJson, long timestamp) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.exercisesJson = exercisesJson;
        this.timestamp = timestamp;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WorkoutTemplateEntity)) {
            return false;
        }
        WorkoutTemplateEntity entity = (WorkoutTemplateEntity) o;
        if (id != entity.id) {
            return false;
        }
        if (!Intrinsics.areEqual(name, entity.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(type, entity.type)) {
            return false;
        }
        // The JSON is compared as plain text, so the same exercises serialized with different
        // spacing or key order count as different templates.
        if (!Intrinsics.areEqual(exercisesJson, entity.exercisesJson)) {
            return false;
        }
        return timestamp == entity.timestamp;
    }

    @Override
    public final int hashCode() {
        int result = Long.hashCode(id) * 31;
        result = HashCombineKt.mixString(name, result, 31);
        result = HashCombineKt.mixString(type, result, 31);
        result = HashCombineKt.mixString(exercisesJson, result, 31);
        return Long.hashCode(timestamp) + result;
    }

    @Override
    public final String toString() {
        return "WorkoutTemplateEntity(id=" + id + ", name=" + name + ", type=" + type + ", exercisesJson="
                + exercisesJson + ", timestamp=" + timestamp + ")";
    }
}
