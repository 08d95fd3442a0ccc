-- menu and button permissions (AuthInfo); type 2 = button, permission = its mark; parent_id 0 = top level
CREATE TABLE IF NOT EXISTS ps_auth_info (
  id INT NOT NULL AUTO_INCREMENT,
  create_time DATETIME NULL,
  update_time DATETIME NULL,
  auth_name VARCHAR(64) NULL,
  auth_level INT NULL,
  path VARCHAR(255) NULL,
  parent_id INT NULL DEFAULT 0,
  type INT NULL,
  sort INT NULL,
  auth_location INT NULL,
  icon VARCHAR(255) NULL,
  status INT NULL,
  permission VARCHAR(128) NULL,
  PRIMARY KEY (id),
  KEY idx_auth_parent (parent_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
