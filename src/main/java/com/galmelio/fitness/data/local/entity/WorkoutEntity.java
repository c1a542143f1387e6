/*
 * Immutable record of one logged workout: a numeric id, name, type, duration in minutes, calories,
 * notes, a timestamp and two flags, isCompleted and isSynced. It has only the all-fields
 * constructor. equals, hashCode and toString each cover all nine fields, so two rows with the same
 * id but a different isSynced flag are unequal.
 */
package com.galmelio.fitness.data.local.entity;

import utils.HashCombineKt;

import kotlin.jvm.internal.Intrinsics;

public final class WorkoutEntity {
    public final long id;
    public final String name;
    public final String type;
    public final int durationMinutes;
    public final int caloriesBurned;
    public final String notes;
    /**
     * timestamp is stored as given; nothing in this class reads the clock.
     */
    public final long timestamp;
    public final boolean isCompleted;
    public final boolean isSynced;

    public WorkoutEntity(long id, String name, String type, int durationMinutes, int caloriesBurned, String notes,
            long timestamp, boolean isCompleted, boolean isSynced) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.durationMinutes = durationMinutes;
        this.caloriesBurned = caloriesBurned;
        this.notes = notes;
        this.timestamp = timestamp;
        this.isCompleted = isCompleted;
        this.isSynced = isSynced;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WorkoutEntity)) {
            return false;
        }
        WorkoutEntity entity = (WorkoutEntity) o;
        // Primitive fields are compared with == and text fields with the null-safe
        // Intrinsics.areEqual, so a null name, type or notes on both sides counts as equal.
        if (id != entity.id) {
            return false;
        }
        if (!Intrinsics.areEqual(name, entity.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(type, entity.type)) {
            return false;
        }
        if (durationMinutes != entity.durationMinutes) {
            return false;
        }
        if (caloriesBurned != entity.caloriesBurned) {
            return false;
        }
        if (!Intrinsics.areEqual(notes, entity.notes)) {
            return false;
        }
        if (timestamp != entity.timestamp) {
            return false;
        }
        if (isCompleted != entity.isCompleted) {
            return false;
        }
        return isSynced == entity.isSynced;
    }

    @Override
    public final int hashCode() {
        // Starts from the id's long hash times 31 and folds in the other fields in declaration
        // order. The last field, isSynced, is added without a further multiply.
        int result = Long.hashCode(id) * 31;
        result = HashCombineKt.mixString(name, result, 31);
        result = HashCombineKt.mixString(type, result, 31);
        result = HashCombineKt.mixInt(durationMinutes, result, 31);
        result = HashCombineKt.mixInt(caloriesBurned, result, 31);
        result = HashCombineKt.mixString(notes, result, 31);
        result = HashCombineKt.mixLong(timestamp, result, 31);
        result = HashCombineKt.mixBoolean(isCompleted, result, 31);
        return Boolean.hashCode(isSynced) + result;
    }

    @Override
    public final String toString() {
        return "WorkoutEntity(id=" + id + ", name=" + name + ", type=" + type + ", durationMinutes=" + durationMinutes
                + ", caloriesBurned=" + caloriesBurned + ", notes=" + notes + ", timestamp=" + timestamp
                + ", isCompleted=" + isCompleted + ", isSynced=" + isSynced + ")";
    }
}
