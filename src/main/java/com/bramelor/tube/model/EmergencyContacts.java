/*
 * Wraps a list of emergency entries read under the EmergencyContacts key. Unlike EmergencyContact,
 * the entry getters return null fields as they are.
 */
package com.bramelor.tube.model;

import java.io.Serializable;
import java.util.List;

public class EmergencyContacts implements Serializable{

    private List<Emergency> EmergencyContacts;

    /**
     * Returns the held list itself, or null if none was set.
     */
    public List<Emergency> getEmergencyContacts() {
        return EmergencyContacts;
    }

    /**
     * Non-static inner class, so each entry keeps a reference to its enclosing EmergencyContacts,
     * and Java serialization of an entry serializes that outer object too.
     */
    public class Emergency implements Serializable{
        private String FullName;
        private String ContactNumber;
        private String RelationshipIdName;

        public String getFullName() {
            return FullName;
        }
        public String getContactNumber() {
            return ContactNumber;
        }
        public String getRelationshipIdName() {
            return RelationshipIdName;
        }
    }
}
