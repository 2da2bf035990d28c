/*
 * Value object naming a spot in the team tree by its level and the department it was reached from.
 * Equality and hash cover both fields, so two nodes with the same pair count as one in hash-based
 * collections.
 */
package com.bramelor.tube.fd.myteam.viewModel;

public class MyTeamTreeNode {

    private int level;
    private String fromDeptId;

    public MyTeamTreeNode(int level, String fromDeptId) {
        this.level = level;
        this.fromDeptId = fromDeptId;
    }

    public int getLevel() {
        return level;
    }
    public String getFromDeptId() {
        return fromDeptId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MyTeamTreeNode that = (MyTeamTreeNode) o;

        if (level != that.level) return false;
        // fromDeptId must be non-null here and in hashCode, or both throw NullPointerException.
        return fromDeptId.equals(that.fromDeptId);
    }

    @Override
    public int hashCode() {
        int result = level;
        // Example: level 2 gives 31 * 2 plus the id's string hash, that is, 62 plus that hash.
        result = 31 * result + fromDeptId.hashCode();
        return result;
    }
}
