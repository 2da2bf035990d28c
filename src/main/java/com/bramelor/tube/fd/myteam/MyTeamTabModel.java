package com.bramelor.tube.fd.myteam;

import androidx.fragment.app.Fragment;

import java.util.Objects;

/**
 * One page of MyTeamTabGroupView: its title and fragment. Two models with the same title and
 * fragment are equal, so the same tab is added only once.
 */
public class MyTeamTabModel {

    private final String name;
    private final Fragment fragment;

    public MyTeamTabModel(String name, Fragment fragment) {
        this.name = name;
        this.fragment = fragment;
    }

    public String getName() {
        return name;
    }

    public Fragment getFragment() {
        return fragment;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MyTeamTabModel)) return false;
        MyTeamTabModel that = (MyTeamTabModel) o;
        return Objects.equals(name, that.name) && Objects.equals(fragment, that.fragment);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, fragment);
    }
}
