{
 "desc": "The story of movie 8.",
 "img": "http://videos.example/img/poster_blue.png",
 "actor": "Ann Lee,Bo Chen,",
 "director": "Cai Wu",
 "url": "http://videos.example/play/movies08.m3u8",
 "category": "Movies",
 "area": "Asia",
 "year": "2008",
 "fromSiteName": "Tiger"
}
