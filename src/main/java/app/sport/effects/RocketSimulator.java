/*
 * Keeps only its first constructor argument, which RocketBitmapLoader passes as the tube width, in
 * rocketId.
 */
package app.sport.effects;

import java.util.Random;

public class RocketSimulator {
    public int rocketId;

    public RocketSimulator(int rocketId, int height, float rocketWidth) {
        this.rocketId = rocketId;
        new Random();
    }
}
