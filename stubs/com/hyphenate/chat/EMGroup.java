// Stand-in for the Hyphenate (Easemob) chat SDK, which no registry serves: see ChatServer.java.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** A chat group on the ChatServer: its owner and members (the owner is one of them). */
public class EMGroup {
    private final String groupId;
    String owner;
    final Set<String> members = new LinkedHashSet<>();

    EMGroup(String groupId, String owner) {
        this.groupId = groupId;
        this.owner = owner;
        members.add(owner);
    }

    public String getGroupId() {
        return groupId;
    }

    public String getOwner() {
        return owner;
    }

    public List<String> getMembers() {
        return new ArrayList<>(members);
    }
}
