// Replacement for the Discord IPC library's user: the one READY names.
package com.jagrosh.discordipc.entities;

public class User {
    private final String name;
    private final String id;

    public User(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public String getName() { return name; }

    @Override
    public String toString() { return name + " (" + id + ")"; }
}
