package app.request;

import java.util.List;

import e0.c_2;

/**
 * Body for network selection; lists the unit ids to choose networks for.
 */
public class SelectRequest {
    @c_2("units")
    private List<Integer> units;

    public SelectRequest(List<Integer> units) {
        this.units = units;
    }
}
