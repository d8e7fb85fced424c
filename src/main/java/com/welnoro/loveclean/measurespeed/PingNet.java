/*
 * Builds a ping command from the entity's count, time-out and host, and runs it. Each output line
 * is appended to the entity's buffer. The ip and the average round trip are parsed out line by
 * line, and the success flag and average time are written back into the same entity, which is then
 * returned.
 */
package com.welnoro.loveclean.measurespeed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Runs the system ping command and reads its output: the ip from the "PING host (ip)" line and
 * the round trips from the "time=" of each echo.
 */
public class PingNet {

    private static final Pattern IP = Pattern.compile("\\(([^)]+)\\)");
    private static final Pattern TIME = Pattern.compile("time=([0-9.]+)");

    public static PingNetEntity ping(PingNetEntity entity) {
        // -c limits the number of echoes and -w sets the overall deadline in seconds; the host is
        // appended without quoting.
        String command = "ping -c " + entity.getPingCount() + " -w " + entity.getTimeOut() + " " + entity.getHost();
        Process process = null;
        float total = 0;
        int answers = 0;
        try {
            process = Runtime.getRuntime().exec(command);
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            while ((line = reader.readLine()) != null) {
                entity.getResultBuffer().append(line).append('\n');
                // The ip is taken only from the header line, as the first text inside parentheses.
                if (line.startsWith("PING")) {
                    Matcher ip = IP.matcher(line);
                    if (ip.find()) {
                        entity.setIp(ip.group(1));
                    }
                }
                // Every line carrying a time= value counts as one answer. For example, times of
                // 10.2 and 11.8 give a total of 22.0 over 2 answers, so the average is 11.0.
                Matcher time = TIME.matcher(line);
                if (time.find()) {
                    total += Float.parseFloat(time.group(1));
                    answers++;
                }
            }
            // Reading continues until the process closes its output, so this wait normally returns
            // at once with the exit code.
            int status = process.waitFor();
            // Counts as success only when ping exits with 0 and at least one reply was parsed.
            entity.setResult(status == 0 && answers > 0);
        } catch (IOException e) {
            entity.getResultBuffer().append(e.getMessage());
            entity.setResult(false);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so callers further up can still see the interruption.
            Thread.currentThread().interrupt();
            entity.setResult(false);
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
        // With no answers the average is skipped, which avoids dividing by zero, and pingTime
        // keeps its previous value.
        if (answers > 0) {
            entity.setPingTime(total / answers);
        }
        return entity;
    }
}
