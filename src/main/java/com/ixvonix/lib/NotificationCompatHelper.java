/*
 * Forwards a Person to a Notification.Builder with addPerson, without any checks of its own.
 */
package com.ixvonix.lib;

import android.app.Notification;
import android.app.Person;

public final class NotificationCompatHelper {
    public static void addPerson(Notification.Builder builder, Person person) {
        builder.addPerson(person);
    }
}
