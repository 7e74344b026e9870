/*
 * Supplies the SQL that rewrites every listed WorkSpec column of the row whose id matches. With
 * UPDATE OR ABORT, a constraint violation aborts the statement. The constructor hands the database
 * straight to e_2.
 */
package app.work2;

import V0.e_2;
import V0.n_2;

public final class WorkSpecUpdater extends e_2 {
    @Override
    public final String m() {
        // There are 28 placeholders: 27 column values followed by the id for the WHERE clause.
        // Whatever binds them must follow this column order.
        return "UPDATE OR ABORT `WorkSpec` SET `id` = ?,`state` = ?,`worker_class_name` = ?,`input_merger_class_name` = ?,`input` = ?,`output` = ?,`initial_delay` = ?,`interval_duration` = ?,`flex_duration` = ?,`run_attempt_count` = ?,`backoff_policy` = ?,`backoff_delay_duration` = ?,`last_enqueue_time` = ?,`minimum_retention_duration` = ?,`schedule_requested_at` = ?,`run_in_foreground` = ?,`out_of_quota_policy` = ?,`period_count` = ?,`generation` = ?,`required_network_type` = ?,`requires_charging` = ?,`requires_device_idle` = ?,`requires_battery_not_low` = ?,`requires_storage_not_low` = ?,`trigger_content_update_delay` = ?,`trigger_max_content_delay` = ?,`content_uri_triggers` = ? WHERE `id` = ?";
    }

    public WorkSpecUpdater(n_2 database) {
        super(database);
    }
}
