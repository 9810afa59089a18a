/*
 * Contract for storing outcome events and a set of notification ids. saveOutcome takes a name,
 * weight, entry and response callback; getEventsFor maps a notification id and influence list to a
 * list; the remaining methods manage stored entries and ids.
 */
package onesignal.outcomes;

import com.onesignal.ApiResponseHandler;

import influence.Influence;

import java.util.List;
import java.util.Set;

public interface OutcomeStore {
    void saveOutcome(final String name, int weight, OutcomeEventEntry dto, ApiResponseHandler callback);

    List<Influence> getEventsFor(String notificationId, List<Influence> dto);

    void insert(OutcomeEventEntry dto);

    List<OutcomeEventEntry> getAll();

    void delete(OutcomeEventEntry event);

    void update(OutcomeEventEntry event);

    Set<String> getIds();

    void saveIds(Set<String> notificationsIds);

    void clear();
}
