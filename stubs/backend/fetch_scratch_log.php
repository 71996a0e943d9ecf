<?php
// Stand-in replacement for the app's backend, for running on this machine (not the real server).
// fetch_scratch_log.php — POST email: scratches left today. {success, remainingScratches, message}
require __DIR__ . '/lib.php';
$s = load();
$e = email();
if (!isset($s['users'][$e])) out(['success' => false, 'remainingScratches' => 0, 'message' => 'User not found']);
out(['success' => true, 'remainingScratches' => scratches_left($s, $e), 'message' => 'Scratches left today']);
