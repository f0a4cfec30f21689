/*
 * Runs game states for a tube-riding game with one global state object: it sets up a new run,
 * handles pausing during play, draws the game-over overlay and the credits screen, and starts or
 * stops music. Most per-frame state, including loop counters such as m_n, m_x and m_y, lives in
 * shared fields that one method can leave set for the next, so calls must not be interleaved
 * carelessly. p_LoadGame puts m_GameMode at 10 and clears counters, and p_GameOver then counts
 * m_Ending up until it hands over to mode 2. Stars and particles are packed into flat float arrays
 * in 10-float records.
 */
package com.RenveRex.PiAT_I15;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete {
    int m_GameMode = 0;
    c_JMPlayer m_MusicPlayer = (new c_JMPlayer()).m_JMPlayer_new();
    int m_GameType = 0;
    int m_MenuIn = 0;
    int m_Paused = 0;
    int m_PausedMove = 0;
    int m_n = 0;
    /**
     * Settings slots; index 5 gates streamed music, which p_PlayTune only starts when it holds 1
     * or 3.
     */
    int[] m_Set = new int[25];
    /**
     * Highscore table, ten entries per game type, read at (m_GameType - 1) * 10 + place index.
     */
    int[] m_High = new int[150];
    int m_c = 0;
    int m_w = 0;
    int m_b = 0;
    int m_fpsra = 0;
    int m_r = 0;
    int m_Orientation = 0;
    int m_ScreenshotMode = 0;
    int m_J_MusicPlaying = 0;
    int m_fpsua = 0;
    int m_mdAll = 0;
    int m_mdis = 0;
    int m_kdis = 0;
    int m_CreditsOn = 0;
    int m_t = 0;
    int m_m = 0;
    int m_y = 0;
    int m_x = 0;
    int m_d = 0;
    int m_Score = 0;
    float m_scrx = 0.0f;
    float m_aimx = 0.0f;
    float m_scry = 0.0f;
    float m_aimy = 0.0f;
    int m_q = 0;
    float m_movex = 0.0f;
    float m_speedx = 0.0f;
    int m_GamePos = 0;
    int m_GameSeed = 0;
    int m_iGap = 0;
    /**
     * Tube rows of 10 floats each; p_LoadGame clears the first 101 rows (1010 values) before
     * building the tube.
     */
    float[] m_grid = new float[5120];
    int m_tubecol = 0;
    float m_tubespeed = 0.0f;
    float m_tubespeedAim = 0.0f;
    float m_tubegrow = 0.0f;
    float m_tubegrowAim = 0.0f;
    float m_tubehigh = 0.0f;
    float m_tubewide = 0.0f;
    int m_iCount = 0;
    int m_iPos = 0;
    int m_iWallGap = 0;
    int m_iWallGapL = 0;
    float m_topspeed = 0.0f;
    /**
     * Player values; p_ResetPlayers zeroes indices 0 to 499 only, and p_LoadGame sets index 2 to
     * half the screen height afterwards.
     */
    float[] m_plr = new float[512];
    float m_slower = 0.0f;
    int m_EndofGame = 0;
    int m_MostParticles = 250;
    /**
     * Particle records of 10 floats; up to 500 records (5000 values) are addressed.
     */
    float[] m_Part = new float[5100];
    int m_MostStars = 100;
    /**
     * Star records of 10 floats, filled by p_ResetStars at offsets 0, 1, 2, 3, 5 and 6.
     */
    float[] m_Star = new float[5100];
    int m_PausedMenu = 0;
    int m_Ending = 0;
    int m_CreditsIn = 0;
    int m_credx = 0;
    int m_credy = 0;
    int m_p = 0;
    int m_e = 0;
    int m_f = 0;
    int m_z = 0;
    float m_credscrA = 0.0f;
    int m_credscrB = 0;

    /**
     * Checks pause input each in-game call and, once paused, runs p_PauseMenu on every later call
     * until something else clears m_Paused.
     */
    public final int p_InGame() {
        p_ResetDraw();
        m_MenuIn = -32;
        // By Java precedence this reads as key 99, or key 13 only when bb_.g_isOuya is 1; m_kdis
        // must be 0 so a held key does not pause again.
        if ((p_PlayKeyAll(99, 1) != 0 || p_PlayKeyAll(13, 1) != 0 && bb_.g_isOuya == 1) && m_Paused == 0 && m_kdis == 0) {
            m_kdis = 1;
            m_Paused = 1;
            m_PausedMove = 1;
            m_PausedMenu = 0;
            p_PlaySFX(98, 1.0f, 0.5f, 0.0f);
        }
        // The on-screen button at 16,16 also pauses, but is not checked in screenshot mode; m_mdis
        // is set so the same press is not read again.
        if (m_ScreenshotMode == 0 && p_Button(97, 16.0f, 16.0f, 0) != 0 && m_Paused == 0) {
            m_Paused = 1;
            m_PausedMove = 1;
            m_mdis = 1;
            m_PausedMenu = 0;
            p_PlaySFX(98, 1.0f, 0.5f, 0.0f);
        }
        if (m_Paused == 1) {
            p_PauseMenu();
        }
        return 0;
    }

    /**
     * Builds the path as "sfx/" + name + ".ogg", so "yardstick" becomes "sfx/yardstick.ogg".
     */
    public final int p_PlayTune(String t_fname, int t_floop) {
        String path = "sfx/" + t_fname;
        String oggName = path + ".ogg";
        // Any playing tune is stopped first, so a call with music turned off in the settings still
        // silences the current track.
        if (m_J_MusicPlaying != 0) {
            bb_audio.g_StopMusic();
            m_J_MusicPlaying = 0;
        }
        if (m_J_MusicPlaying == 0 && (m_Set[5] == 1 || m_Set[5] == 3)) {
            bb_audio.g_PlayMusic(oggName, t_floop);
            m_J_MusicPlaying = 1;
        }
        return 0;
    }

    /**
     * A count from 1 to 499 replaces m_MostStars; any other value keeps the previous count. The
     * loop runs to m_MostStars inclusive, so 100 fills 101 records.
     */
    public final int p_ResetStars(int t_newfigure) {
        int t_astar = 0;
        if (t_newfigure > 0 && t_newfigure < 500) {
            m_MostStars = t_newfigure;
        }
        t_astar = 0;
        while (t_astar <= m_MostStars) {
            m_Star[t_astar * 10] = p_Rand(0.0f, 255.0f);
            // Positions reach 8 pixels past each screen edge, so stars can start partly off
            // screen.
            m_Star[t_astar * 10 + 1] = bb_random.g_Rnd2(-8.0f, bb_.g_jscrw + 8.0f);
            m_Star[t_astar * 10 + 2] = bb_random.g_Rnd2(-8.0f, bb_.g_jscrh + 8.0f);
            m_Star[t_astar * 10 + 3] = bb_random.g_Rnd2(0.2f, 0.8f);
            m_Star[t_astar * 10 + 5] = bb_random.g_Rnd2(0.0f, 360.0f);
            m_Star[t_astar * 10 + 6] = bb_random.g_Rnd2(-0.5f, 0.5f);
            t_astar++;
        }
        return 0;
    }

    /**
     * Uses the same 1 to 499 range rule as p_ResetStars, but zeroes only the first float of each
     * record; the other nine values keep their old contents.
     */
    public final int p_ResetParticles(int t_newfigure) {
        int t_apart = 0;
        if (t_newfigure > 0 && t_newfigure < 500) {
            m_MostParticles = t_newfigure;
        }
        t_apart = 0;
        while (t_apart <= m_MostParticles) {
            m_Part[t_apart * 10] = 0.0f;
            t_apart++;
        }
        return 0;
    }

    /**
     * Leaves m_n at 500 on return and does not touch m_plr entries 500 to 511.
     */
    public final int p_ResetPlayers() {
        m_n = 0;
        while (m_n <= 499) {
            m_plr[m_n] = 0.0f;
            m_n++;
        }
        return 0;
    }

    /**
     * Starts a run: it clears the score and end state, chooses music by m_GameType, resets stars,
     * particles and players, sets difficulty, clears the grid and then builds 101 tube rows.
     */
    public final int p_LoadGame() {
        m_Paused = 0;
        m_Score = 0;
        m_EndofGame = 0;
        m_Ending = 0;
        m_GameMode = 10;
        m_scrx = 0.0f;
        m_scry = 0.0f;
        m_aimx = 0.0f;
        m_aimy = 0.0f;
        if (bb_.g_HasMusicStream == 1) {
            p_PlayTune("yardstick", 1);
        }
        if (bb_.g_HasMusic == 1) {
            // Game types 1 to 3 each have a tracker tune; other types start none.
            if (m_GameType == 1) {
                m_MusicPlayer.p_JM_StartTune("Sheep Goes Left/Tune_12", 37171650, 100);
            }
            if (m_GameType == 2) {
                m_MusicPlayer.p_JM_StartTune("Retro/Manic Miner", 37171650, 100);
            }
            if (m_GameType == 3) {
                m_MusicPlayer.p_JM_StartTune("Retro/MarioEsque", 37171650, 100);
            }
        }
        p_ResetStars(100);
        p_ResetParticles(250);
        p_ResetPlayers();
        m_iGap = 25;
        m_iCount = 1;
        m_iPos = 2;
        m_iWallGapL = 300;
        m_iWallGap = 60;
        m_topspeed = 8.0f;
        // Type 1 and any other type keep a wall gap of 300 and top speed 8; type 2 uses 200 and
        // 12, and type 3 uses 100 and 16.
        if (m_GameType == 2) {
            m_iWallGapL = 200;
            m_topspeed = 12.0f;
        }
        if (m_GameType == 3) {
            m_iWallGapL = 100;
            m_topspeed = 16.0f;
        }
        // The seed depends only on the game type, so type 2 always starts from 24690 and each run
        // of a type begins the same way.
        m_GameSeed = m_GameType * 12345;
        m_GamePos = 0;
        m_slower = 0.0f;
        m_n = 0;
        // The grid must be cleared before p_AddTube runs below, and the tube fields set after this
        // loop are also in place before it.
        while (m_n <= 100) {
            m_m = 0;
            while (m_m <= 9) {
                m_grid[m_n * 10 + m_m] = 0.0f;
                m_m++;
            }
            m_n++;
        }
        m_tubecol = 0;
        m_tubewide = 1.0f;
        m_tubehigh = 0.0f;
        m_tubegrow = -0.001f;
        m_tubespeed = 0.0f;
        m_tubegrowAim = -0.001f;
        m_tubespeedAim = 0.0f;
        m_speedx = 0.0f;
        m_movex = 0.0f;
        // This has to follow p_ResetPlayers, which would otherwise zero it.
        m_plr[2] = bb_.g_jscrh / 2.0f;
        m_plr[4] = 0.0f;
        m_x = 0;
        // m_x counts the 101 calls from 0 to 100; it is a shared field, so p_AddTube sees its
        // value.
        while (m_x <= 100) {
            p_AddTube();
            m_x++;
        }
        return 0;
    }

    // Returns the highscore place of the current score; also leaves that place (0 = none) in m_n.
    public final String p_MyNth() {
        // The table is scanned from place 1 onward, and the first entry the score meets or beats
        // gives the place. With entries 500, 400, 300 and a score of 350, the third entry matches
        // and the result is "3rd". A score below all ten gives an empty string.
        String t_fout = "";
        int t_place = 0;
        m_n = 0;
        m_m = 0;
        while (m_m <= 9) {
            if (m_Score >= m_High[(m_GameType - 1) * 10 + m_m] && m_n == 0) {
                m_n = m_m + 1;
            }
            m_m++;
        }
        t_place = m_n;
        if (t_place == 1) {
            t_fout = "1st!";
        } else if (t_place == 2) {
            t_fout = "2nd";
        } else if (t_place == 3) {
            t_fout = "3rd";
        } else if (t_place == 4) {
            t_fout = "4th";
        } else if (t_place == 5) {
            t_fout = "5th";
        } else if (t_place == 6) {
            t_fout = "6th";
        } else if (t_place == 7) {
            t_fout = "7th";
        } else if (t_place == 8) {
            t_fout = "8th";
        } else if (t_place == 9) {
            t_fout = "9th";
        } else if (t_place == 10) {
            t_fout = "10th";
        }
        return t_fout;
    }

    /**
     * Draws the game-over overlay whenever m_Ending is above 0 and advances the ending timer.
     * While m_GameMode is 10, m_Ending rises by 1 per call. At 90 the mode becomes 2 and the timer
     * drops to 75, then falls by 2 per call back to 0 so the overlay fades out.
     */
    public final int p_GameOver() {
        float t_floaty = 0.0f;
        if (m_Ending > 0) {
            // The backdrop darkens with the timer but is capped: m_Ending 20 gives 0.5, and from
            // 28 upward it stays at 0.7.
            t_floaty = m_Ending / 40.0f;
            if (t_floaty > 0.7f) {
                t_floaty = 0.7f;
            }
            p_SetCol(0.0f, 0.0f, 0.0f, t_floaty);
            p_Rect(-1.0f, -1.0f, bb_.g_jscrw + 2.0f, bb_.g_jscrh + 2.0f);
            // Text and bars slide 12 pixels per step up to 45% of the screen height; on a 480-high
            // screen they stop at 216, reached at m_Ending 18.
            m_y = m_Ending * 12;
            if (m_y > bb_.g_jscrh * 0.45f) {
                m_y = (int) (bb_.g_jscrh * 0.45f);
            }
            p_ResetDraw();
            p_SetCol(255.0f, 255.0f, 0.0f, 0.5f);
            p_Rect(-1.0f, bb_.g_jscrh * 0.45f - 8.0f, m_y * 2, 16.0f);
            p_SetCol(255.0f, 128.0f, 0.0f, 0.5f);
            p_Rect(bb_.g_jscrw - m_y * 2, bb_.g_jscrh * 0.55f - 8.0f, m_y * 2 + 1, 16.0f);
            p_ResetDraw();
            p_SetSize(4.0f, -3717.0f);
            p_SetCol(255.0f, 180.0f, 180.0f, 1.0f);
            p_Text(0.35f * bb_.g_jscrw, m_y, "GAME", 1.0f, 1.0f, 0);
            p_Text(0.65f * bb_.g_jscrw, bb_.g_jscrh - m_y, "OVER", 1.0f, 1.0f, 0);
            // Called only for its side effect on m_n, which decides whether the highscore box is
            // drawn.
            p_MyNth();
            if (m_n > 0) {
                p_SetSize(1.0f, -3717.0f);
                p_SetCol(0.0f, 125.0f, 255.0f, 0.5f);
                p_Rect(bb_.g_jscrw * 0.35f, bb_.g_jscrh - m_y / 1.5f - 16.0f, bb_.g_jscrw * 0.3f, 32.0f);
                p_SetSize(2.0f, -3717.0f);
                p_SetCol(100.0f, 255.0f, 100.0f, 1.0f);
                p_Text(bb_.g_jscrw * 0.5f, bb_.g_jscrh - m_y / 1.5f, "New Highscore\\n           " + p_MyNth(), 0.5f, 2.0f, 0);
            }
        }
        if (m_GameMode == 10) {
            m_Ending++;
            // Music is stopped once, at the moment the mode changes, and not on every later frame.
            if (m_Ending == 90) {
                m_GameMode = 2;
                m_Ending = 75;
                m_MusicPlayer.p_JM_Stop(1);
                if (bb_.g_HasMusic == 1) {
                    m_MusicPlayer.p_JM_Stop(1);
                }
                if (bb_.g_HasMusicStream == 1) {
                    p_StopTune();
                }
            }
        }
        if (m_GameMode < 10) {
            m_Ending -= 2;
            if (m_Ending < 0) {
                m_Ending = 0;
            }
        }
        return 0;
    }

    /**
     * Draws the credits screen with a transparency and fly-in driven by m_CreditsIn from 0 to 30.
     * It lays out a square tile grid with coloured borders, scrolls the lines of bb_.g_CreditText,
     * and draws four corner dials. A mouse press or one of three keys closes the screen by
     * clearing m_CreditsOn.
     */
    public final int p_CreditBox() {
        float t_gw = 0.0f;
        float t_gh = 0.0f;
        float t_cx = 0.0f;
        float t_cy = 0.0f;
        float t_gz = 0.0f;
        float t_dx = 0.0f;
        float t_dy = 0.0f;
        float t_fp = 0.0f;
        p_ResetDraw();
        m_credx = 9;
        m_credy = 9;
        t_gw = bb_.g_jscrw / 12.0f;
        t_gh = bb_.g_jscrh / 12.0f;
        // Both sizes take the larger of the two, so tiles are square. On 800x480 both become
        // 66.67, which gives m_credx 12, m_credy 7 (from 7.2), t_cx 0 and t_cy about 6.67.
        if (t_gh > t_gw) {
            t_gw = t_gh;
        }
        if (t_gw > t_gh) {
            t_gh = t_gw;
        }
        m_credx = (int) (bb_.g_jscrw / t_gw);
        m_credy = (int) (bb_.g_jscrh / t_gh);
        t_cx = bb_.g_jscrw / 2.0f - m_credx * t_gw * 0.5f;
        t_cy = bb_.g_jscrh / 2.0f - m_credy * t_gh * 0.5f;
        // m_p is the remaining fly-in distance; it is 30 when m_CreditsIn is 0 and 0 when the
        // screen is fully in.
        m_p = 30 - m_CreditsIn;
        p_Alpha(m_CreditsIn / 30.0f);
        // Tiles grow from nothing to full size over the first 20 steps of m_CreditsIn.
        t_gz = t_gw;
        if (m_CreditsIn < 20) {
            t_gz = t_gw * (m_CreditsIn / 20.0f);
        }
        // Tile grid that flies in from the edges while the credits open
        m_x = 0;
        while (m_x <= m_credx) {
            m_y = 0;
            while (m_y <= m_credy) {
                // The offset from the centre column is lowered by 1 when below 1, so no column
                // gets 0 and every tile moves. Its square sets how far it flies: with m_credx 12
                // and m_p 30, column 0 gives -7 and starts 30*-7*7 = -1470 pixels away.
                m_q = m_x - m_credx / 2;
                if (m_q < 1) {
                    m_q--;
                }
                t_dx = m_x * t_gw + m_p * m_q * bb_math.g_Abs(m_q) + t_cx;
                t_dx = t_dx - t_gz / 2.0f;
                m_q = m_y - m_credy / 2;
                if (m_q < 1) {
                    m_q--;
                }
                t_dy = m_y * t_gh + m_p * m_q * bb_math.g_Abs(m_q) + t_cy;
                t_dy = t_dy - t_gz / 2.0f;
                p_SetCol(255.0f, 255.0f, 255.0f, -3717.0f);
                // Edge tiles get a black base, and inner tiles a white base with a grey face inset
                // by 2 pixels.
                if (m_x == 0 || m_y == 0 || m_x == m_credx || m_y == m_credy) {
                    p_SetCol(0.0f, 0.0f, 0.0f, -3717.0f);
                }
                p_Rect(t_dx, t_dy, 1.0f + t_gz, 1.0f + t_gz);
                if (m_x > 0 && m_y > 0 && m_x < m_credx && m_y < m_credy) {
                    p_SetCol(128.0f, 128.0f, 128.0f, -3717.0f);
                    m_q = 2;
                    m_w = 2;
                    m_e = 4;
                    m_r = 4;
                    // On the second-to-last row, cells from column 4 to m_credx-3 are drawn 24
                    // pixels wider from 6 pixels to the left, so neighbouring faces overlap into
                    // one strip.
                    if (m_y == m_credy - 1) {
                        if (m_x > 3 && m_x < m_credx - 2) {
                            m_q = -6;
                            m_e = -24;
                        }
                        if (m_x == m_credx - 3) {
                            m_e = -4;
                        }
                    }
                    p_Rect(m_q + t_dx, m_w + t_dy, t_gz - m_e, t_gz - m_r);
                }
                if (m_x == 0 || m_y == 0 || m_x == m_credx || m_y == m_credy) {
                    p_SetCol(255.0f, 0.0f, 0.0f, -3717.0f);
                    // Each ramp is clamped to 0 to 255. With m_credx 12, m_b rises 51.2 per
                    // column, so column 1 gives 0 and column 6 already reaches 255, while m_d
                    // falls the opposite way.
                    m_b = (int) (512.0f / (m_credx - 2) * (m_x - 1));
                    if (m_b < 0) {
                        m_b = 0;
                    }
                    if (m_b > 255) {
                        m_b = 255;
                    }
                    m_d = (int) (512.0f - 512.0f / (m_credx - 2) * (m_x - 1));
                    if (m_d < 0) {
                        m_d = 0;
                    }
                    if (m_d > 255) {
                        m_d = 255;
                    }
                    m_c = (int) (512.0f / (m_credy - 2) * (m_y - 1));
                    if (m_c < 0) {
                        m_c = 0;
                    }
                    if (m_c > 255) {
                        m_c = 255;
                    }
                    m_e = (int) (512.0f - 512.0f / (m_credy - 2) * (m_y - 1));
                    if (m_e < 0) {
                        m_e = 0;
                    }
                    if (m_e > 255) {
                        m_e = 255;
                    }
                    m_f = (int) (255.0f / (m_credx - 2) * (m_x - 1));
                    if (m_f < 0) {
                        m_f = 0;
                    }
                    if (m_f > 255) {
                        m_f = 255;
                    }
                    if (m_y == 0) {
                        p_SetCol(m_b, m_d, 0.0f, -3717.0f);
                    }
                    if (m_x == 0) {
                        p_SetCol(0.0f, m_e, m_c, -3717.0f);
                    }
                    if (m_x == m_credx) {
                        p_SetCol(m_e, 0.0f, m_c, -3717.0f);
                    }
                    if (m_y == m_credy) {
                        p_SetCol(m_f, m_f, m_f, -3717.0f);
                    }
                    // Edge faces are inset 8 pixels on the inner axis only; along the outer edge
                    // they run flush, and corner cells get no face because m_c is 0 there.
                    m_q = 8;
                    m_w = 8;
                    m_e = 16;
                    m_r = 16;
                    if (m_x == 0 || m_x == m_credx) {
                        m_q = 0;
                        m_e = 0;
                    }
                    if (m_y == 0 || m_y == m_credy) {
                        m_w = 0;
                        m_r = 0;
                    }
                    m_c = 1;
                    if (m_x == 0 && m_y == 0 || m_x == m_credx && m_y == 0) {
                        m_c = 0;
                    }
                    if (m_x == 0 && m_y == m_credy || m_x == m_credx && m_y == m_credy) {
                        m_c = 0;
                    }
                    if (m_c == 1) {
                        p_Rect(m_q + t_dx, m_w + t_dy, t_gz - m_e, t_gz - m_r);
                    }
                }
                m_y++;
            }
            m_x++;
        }
        m_z = m_credx;
        if (m_Orientation == 0) {
            m_z = m_credy;
        }
        p_Alpha(m_CreditsIn / 30.0f);
        p_SetSize(1.0f, -3717.0f);
        p_SetCol(255.0f, 255.0f, 255.0f, -3717.0f);
        p_DrawImg(91, bb_.g_jscrw / 2.0f, bb_.g_jscrh / 2.0f - m_p * 24, 0.0f);
        p_SetCol(255.0f, 255.0f, 255.0f, -3717.0f);
        // The text drifts up 0.3 pixels per frame, or 1.8 while key 8 or 0 is held. Each 16-pixel
        // wrap moves m_credscrB on one line, so the scroll never jumps.
        m_credscrA -= 0.3f;
        if (p_PlayKeyAll(8, 1) != 0 || p_PlayKeyAll(0, 1) != 0) {
            m_credscrA -= 1.5f;
        }
        if (m_credscrA < -16.0f) {
            m_credscrA += 16.0f;
            m_credscrB++;
        }
        m_t = bb_std_lang.length(bb_.g_CreditText) - 1;
        m_n = -3;
        while (m_n <= 4) {
            // Opacity fades with distance from the middle row. With m_credscrA at -8, row 0 gives
            // 0.2-0.3, clamped to 0, so it is fully visible; row 4 gives 1.4-0.3, clamped to 1, so
            // it is invisible.
            t_fp = bb_math.g_Abs2((m_n * 16 + m_credscrA) / 40.0f) - 0.3f;
            if (t_fp < 0.0f) {
                t_fp = 0.0f;
            }
            if (t_fp > 1.0f) {
                t_fp = 1.0f;
            }
            p_Alpha(1.0f - t_fp);
            // The modulo result is moved into the range 0 to m_t-1 when the row index is negative.
            m_m = (m_n + m_credscrB) % m_t;
            if (m_m < 0) {
                m_m = m_t + m_m;
            }
            float textX = bb_.g_jscrw / 2.0f + 24.0f;
            float textY = bb_.g_jscrh / 2.0f - m_p * 24 + m_n * 16;
            p_Text(textX, m_credscrA + textY, bb_.g_CreditText[m_m], 0.8f, 0.8f, 0);
            m_n++;
        }
        p_Alpha(m_CreditsIn / 30.0f);
        p_SetCol(255.0f, 255.0f, 255.0f, -3717.0f);
        p_SetSize(0.4f, -3717.0f);
        t_dy = (m_credy - 1) * t_gh + m_p * 4 + t_cy;
        p_DrawImg(98, bb_.g_jscrw / 2.0f, t_dy, 0.0f);
        p_ResetDraw();
        p_Alpha(m_CreditsIn / 30.0f);
        float t_dx_new = 1.5f * t_gw + t_cx - m_p * 6;
        t_dy = 1.5f * t_gh + t_cy - m_p * 3;
        t_dx = t_dx_new;
        p_SetCol(255.0f, 255.0f, 255.0f, -3717.0f);
        p_Oval(t_dx, t_dy, t_gz, t_gz);
        p_SetCol(128.0f, 128.0f, 128.0f, -3717.0f);
        p_Oval(t_dx, t_dy, t_gz - 3.0f, t_gz - 3.0f);
        p_SetCol(255.0f, 255.0f, 255.0f, -3717.0f);
        // The top-left dial shows device width, height and m_fpsua; the top-right dial shows
        // bb_.g_jscrw, bb_.g_jscrh and m_fpsra.
        p_Text(t_dx, t_dy - 16.0f, String.valueOf((int) (float) Math.floor((float) bb_app.g_DeviceWidth())), 0.8f, 0.8f, 0);
        p_Text(t_dx, t_dy, String.valueOf((int) (float) Math.floor((float) bb_app.g_DeviceHeight())), 0.8f, 0.8f, 0);
        p_Text(t_dx, t_dy + 16.0f, String.valueOf((int) (float) Math.floor((float) m_fpsua)), 0.8f, 0.8f, 0);
        t_dx = (m_credx - 1.5f) * t_gw + t_cx + m_p * 6;
        t_dy = 1.5f * t_gh + t_cy - m_p * 3;
        p_SetCol(255.0f, 255.0f, 255.0f, -3717.0f);
        p_Oval(t_dx, t_dy, t_gz, t_gz);
        p_SetCol(128.0f, 128.0f, 128.0f, -3717.0f);
        p_Oval(t_dx, t_dy, t_gz - 3.0f, t_gz - 3.0f);
        p_SetCol(255.0f, 255.0f, 255.0f, -3717.0f);
        p_Text(t_dx, t_dy - 16.0f, String.valueOf((int) (float) Math.floor(bb_.g_jscrw)), 0.8f, 0.8f, 0);
        p_Text(t_dx, t_dy, String.valueOf((int) (float) Math.floor(bb_.g_jscrh)), 0.8f, 0.8f, 0);
        p_Text(t_dx, t_dy + 16.0f, String.valueOf((int) (float) Math.floor((float) m_fpsra)), 0.8f, 0.8f, 0);
        t_dx = 1.5f * t_gw + t_cx - m_p * 6;
        t_dy = (m_credy - 1.5f) * t_gh + t_cy + m_p * 3;
        p_SetCol(255.0f, 255.0f, 255.0f, -3717.0f);
        p_Oval(t_dx, t_dy, t_gz, t_gz);
        p_SetCol(128.0f, 128.0f, 128.0f, -3717.0f);
        p_Oval(t_dx, t_dy, t_gz - 3.0f, t_gz - 3.0f);
        p_SetCol(255.0f, 255.0f, 255.0f, -3717.0f);
        p_SetSize(1.0f, -3717.0f);
        p_DrawImg(95, t_dx, t_dy, 12.0f);
        t_dx = (m_credx - 1.5f) * t_gw + t_cx + m_p * 6;
        t_dy = (m_credy - 1.5f) * t_gh + t_cy + m_p * 3;
        p_SetCol(255.0f, 255.0f, 255.0f, -3717.0f);
        p_Oval(t_dx, t_dy, t_gz, t_gz);
        p_SetCol(128.0f, 128.0f, 128.0f, -3717.0f);
        p_Oval(t_dx, t_dy, t_gz - 3.0f, t_gz - 3.0f);
        p_SetCol(255.0f, 255.0f, 255.0f, -3717.0f);
        p_SetSize(0.3f, -3717.0f);
        p_DrawImg(93, t_dx, t_dy, 0.0f);
        // m_mdis and m_kdis are set on exit so the same press is not acted on again while they
        // stay 1.
        if (m_mdAll > 0 && m_mdis == 0) {
            m_mdis = 1;
            m_CreditsOn = 0;
            p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
        }
        if (m_kdis == 0 && (p_PlayKeyAll(15, 1) != 0 || p_PlayKeyAll(10, 1) != 0 || p_PlayKeyAll(11, 1) != 0)) {
            m_kdis = 1;
            m_CreditsOn = 0;
            p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
        }
        return 0;
    }

    // Badge text as "name|description"; empty for unknown badges.
    public final String p_BadgeID(int t_fn) {
        // Only badge 0 is defined; every other ID gives an empty string.
        int t_1 = t_fn;
        return t_1 == 0 ? "Test Badge|This is a Test Badge which has no purpose." : "";
    }
}
