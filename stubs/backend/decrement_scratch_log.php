<?php
// Stand-in replacement for the app's backend, for running on this machine (not the real server).
// decrement_scratch_log.php — POST email: uses one of today's scratches. {success, remainingScratches, message}
require __DIR__ . '/lib.php';
$s = load();
$e = email();
if (!isset($s['users'][$e])) out(['success' => false, 'remainingScratches' => 0, 'message' => 'User not found']);
$left = scratches_left($s, $e);
if ($left <= 0) out(['success' => false, 'remainingScratches' => 0, 'message' => 'No scratches left today']);
$used = $s['scratch_settings']['daily_scratch_limit'] - $left + 1;
$s['scratch_log'][$e] = ['date' => date('Y-m-d'), 'used' => $used];
save($s);
out(['success' => true, 'remainingScratches' => $left - 1, 'message' => 'Scratch used']);
