<?php
// Stand-in replacement for the app's backend, for running on this machine (not the real server).
// Shared helpers: state in data/state.json (created from seed.json on first use), request params, JSON output.

const STATE = __DIR__ . '/data/state.json';

// Loads the state and holds an exclusive lock on it until the script ends.
function load() {
    static $lock;
    if (!is_dir(dirname(STATE))) mkdir(dirname(STATE), 0777, true);
    $lock = fopen(STATE . '.lock', 'c');
    flock($lock, LOCK_EX);
    if (!is_file(STATE)) {
        $s = json_decode(file_get_contents(__DIR__ . '/seed.json'), true);
        unset($s['_about']);
        save($s + ['users' => [], 'scratch_log' => [], 'transactions' => [], 'submissions' => []]);
    }
    return json_decode(file_get_contents(STATE), true);
}

function save($s) {
    file_put_contents(STATE . '.tmp', json_encode($s, JSON_PRETTY_PRINT | JSON_UNESCAPED_SLASHES | JSON_UNESCAPED_UNICODE));
    rename(STATE . '.tmp', STATE);
}

// A form or query parameter (POST first, then GET).
function p($key) { return (string)($_POST[$key] ?? $_GET[$key] ?? ''); }
function email($key = 'email') { return strtolower(trim(p($key))); }

function out($data, $code = 200) {
    http_response_code($code);
    header('Content-Type: application/json; charset=utf-8');
    echo json_encode($data, JSON_UNESCAPED_SLASHES | JSON_UNESCAPED_UNICODE);
    exit;
}
function res($ok, $msg, $code = 200) { out(['success' => $ok, 'message' => $msg], $code); }

// Absolute URL of a file in uploads/, built from the request's Host.
function upload_url($file) { return 'http://' . ($_SERVER['HTTP_HOST'] ?? 'localhost:8080') . '/uploads/' . $file; }

function scratches_left($s, $email) {
    $log = $s['scratch_log'][$email] ?? null;
    $used = ($log && $log['date'] === date('Y-m-d')) ? $log['used'] : 0;
    return max(0, $s['scratch_settings']['daily_scratch_limit'] - $used);
}
