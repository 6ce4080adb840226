package app.remote;

import java.util.List;

import e0.c_2;

public class NetworkSelection {
    @c_2("networks")
    public List<String> networks;

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        if (networks == null || networks.isEmpty()) {
            return "networks empty";
        } else {
            for (String id : networks) {
                stringBuilder.append(id);
            }
            return stringBuilder.toString();
        }
    }
}
