/*
 * Binds the direct-members endpoint on the Tube domain. DirectMembers is the list of
 * MyTeamEmployee entries, and the annotation's get element names its nested response class.
 */
package com.bramelor.tube.model;

import com.bramelor.tube.controller.SimpleAPIClient;

import java.util.ArrayList;

public class MyTeam {

    @SimpleAPIClient.ApiRequest(
            domain = SimpleAPIClient.DomainUrl.Tube,
            path = "MyTeam/DirectMemebers",
            get = DirectMembers.DirectMembersResponse.class
            )
    public static class DirectMembers extends ArrayList<MyTeamEmployee> {
        /**
         * This is an inner class, not a static one, so creating it directly needs an enclosing
         * DirectMembers instance.
         */
        public class DirectMembersResponse extends SimpleAPIClient.Response<DirectMembers> {
        }
    }

}
